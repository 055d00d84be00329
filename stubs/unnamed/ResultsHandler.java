// Stand-in for the ad SDK's results handler: keeps the last results.
package unnamed;

import java.util.List;

public final class ResultsHandler {
    public List<ResultItem> results;

    public static void handleResults(ResultsHandler handler, List<ResultItem> list) {
        handler.results = list;
    }
}
