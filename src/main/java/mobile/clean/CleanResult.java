/*
 * Wraps the list from one running-app scan; the list is kept as given, not copied.
 */
package mobile.clean;

import java.util.List;

public class CleanResult {

    private final List<CleanItem> items;

    public CleanResult(List<CleanItem> items) {
        this.items = items;
    }

    public List<CleanItem> getItems() {
        return items;
    }
}
