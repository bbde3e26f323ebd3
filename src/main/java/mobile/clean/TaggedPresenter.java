/*
 * Holds only a constant tag string and has no methods.
 */
package mobile.clean;

public abstract class TaggedPresenter<P extends PresenterBase> {

    public static final String TAG = "be";

}
