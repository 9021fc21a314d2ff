/*
 * Plain data holder with public fields and final setters. Every field is null until set, and the
 * setters store values exactly as given, with no checks.
 */
package app.config;

/** One language's texts of the update prompt. */
public final class ConfigEntry {
    public String title;
    public String buttonText;
    public String message;
    public String extra;
    public String language;

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }
}
