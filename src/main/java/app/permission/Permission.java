package app.permission;

/**
 * Holds the name of a permission, whether it was granted and whether
 * a rationale should be shown for it.
 */
public final class Permission {
    /**
     * Name of the permission.
     */
    public final String name;

    /**
     * Is the permission granted.
     */
    public final boolean granted;

    /**
     * Whether a rationale should be shown before requesting the permission again.
     */
    public final boolean shouldShowRationale;

    /**
     * name must not be null, because equals and hashCode dereference it.
     */
    public Permission(String name, boolean isGranted, boolean shouldShowRationale) {
        this.name = name;
        granted = isGranted;
        this.shouldShowRationale = shouldShowRationale;
    }

    /**
     * Equal only when name, granted and the rationale flag all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of another type never compares equal.
        if (o == null || Permission.class != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances hash alike.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" +
                shouldShowRationale +
                '}';
    }
}
