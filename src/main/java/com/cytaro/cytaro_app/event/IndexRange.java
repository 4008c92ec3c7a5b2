/*
 * Mutable pair of start and end indexes. The no-argument constructor leaves start at -1 and end at
 * 0, and the two-argument one sets both through the setters.
 */
package com.cytaro.cytaro_app.event;

public class IndexRange {
    private int start = -1;
    private int end = 0;

    public IndexRange() {
    }

    public IndexRange(int start, int end) {
        setStart(start);
        setEnd(end);
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
