package com.cytaro.cytaro_app.library;

import java.util.ArrayList;
import java.util.List;

/** A pattern as the digits of its cells in order (row * 3 + column). */
public class PatternSerializer {
    public static String patternToString(List<?> pattern) {
        StringBuilder sb = new StringBuilder();
        // Top-left, then center, then bottom-right gives "048".
        for (Object cell : pattern) sb.append(((PatternCell) cell).getRow() * 3 + ((PatternCell) cell).getColumn());
        return sb.toString();
    }

    public static List<PatternCell> stringToPattern(String text) {
        List<PatternCell> pattern = new ArrayList<>();
        // This is the inverse of patternToString. A character outside 0 to 8 yields a cell off the
        // grid.
        for (char c : text.toCharArray()) pattern.add(new PatternCell((c - '0') / 3, (c - '0') % 3));
        return pattern;
    }
}
