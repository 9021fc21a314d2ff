package app.config;

/**
 * Mutable holder of five contact strings, each starting as an empty string instead of null. The
 * setters assign without checks, so passing null to one puts null back into that field.
 */
public final class ContactInfo {
    public String phone = "";
    public String address = "";
    public String city = "";
    public String zipCode = "";
    public String country = "";

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
