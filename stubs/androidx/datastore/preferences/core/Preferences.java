// Stand-in for the preferences store's key: a key by name.
package androidx.datastore.preferences.core;

public final class Preferences {
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && name.equals(((Key) other).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
