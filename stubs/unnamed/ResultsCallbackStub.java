// Stand-in for the ad SDK's results callback base class.
package unnamed;

import java.util.List;

public abstract class ResultsCallbackStub {
    public abstract void onResults(List<ResultItem> list);
}
