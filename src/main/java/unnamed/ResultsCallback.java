/*
 * Passes each results list it receives, with its owner, to the static
 * ResultsHandler.handleResults.
 */
package unnamed;

import java.util.List;

public final class ResultsCallback extends ResultsCallbackStub {
    public final ResultsHandler owner;

    public ResultsCallback(ResultsHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onResults(List<ResultItem> list) {
        ResultsHandler.handleResults(this.owner, list);
    }
}
