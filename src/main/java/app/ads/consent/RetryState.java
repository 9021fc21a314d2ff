/*
 * Tracks one ad unit's load state together with the time that state began and a running failure
 * count.
 */
package app.ads.consent;

public final class RetryState {
    public String name = null;
    public int state = -1;
    public long retryDelayMillis = -1;
    public long stateChangedAt = -1;
    public long lastLoadMillis = 0;
    public String errorMessage = "";
    public int failureCount = 0;

    public RetryState(String str) {
        this.name = str;
    }

    /**
     * Ready only in state 1 with a positive start time and delay; for example, with a 5000 ms
     * delay set at time t, it is ready from t+5000.
     */
    public boolean isReady() {
        boolean z = false;
        if (this.state != 1 || this.stateChangedAt <= 0 || this.retryDelayMillis <= 0) {
            return false;
        }
        if (System.currentTimeMillis() - this.stateChangedAt >= this.retryDelayMillis) {
            z = true;
        }
        return z;
    }

    /**
     * Entering 1 clears failures and records the time; any other state clears the time, and state
     * 2 adds one failure.
     */
    public void setState(int newState) {
        this.state = newState;
        if (1 == newState) {
            this.failureCount = 0;
            this.stateChangedAt = System.currentTimeMillis();
        } else {
            this.stateChangedAt = -1;
        }
        if (newState == 2) {
            this.failureCount++;
        }

    }
}
