/*
 * Carries a removed package's name from PackageReceiver through the host's handler as message.obj.
 */
package mobile.clean;

/**
 * The package that a R.id.i2 message tells of.
 */
public class MessagePayload {

    private final String packageName;

    public MessagePayload(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
