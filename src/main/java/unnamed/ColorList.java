package unnamed;

import java.util.ArrayList;

public class ColorList extends ArrayList<Integer> {
}
