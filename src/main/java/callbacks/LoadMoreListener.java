/*
 * Stores the TransactionActivity, fixed at construction, for the remote query result listener it
 * implements.
 */
package callbacks;

import com.ralverel.app.TransactionActivity;

import app.color2.RemoteQueryHelper;

// Translation-query listener that holds the screen showing the result.
public final class LoadMoreListener implements RemoteQueryHelper.QueryResultListener {
    public final TransactionActivity target;

    public LoadMoreListener(TransactionActivity target) {
        this.target = target;
    }
}
