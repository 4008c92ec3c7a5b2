package com.cytaro.cytaro_app.library;

/** One dot of the 3x3 gesture grid. */
public final class PatternCell {
    private final int row, column;

    public PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() { return row; }

    public int getColumn() { return column; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PatternCell && ((PatternCell) o).row == row && ((PatternCell) o).column == column;
    }

    @Override
    public int hashCode() { return row * 3 + column; }
}
