package app.energy4;

public final class EnergyInsightArg {

    public final boolean showMelreRo;

    public EnergyInsightArg(boolean showMelreRo) {
        this.showMelreRo = showMelreRo;
    }

    /** The flag under the name the insight view model reads it by. */
    public final boolean getMelreRo() {
        return showMelreRo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnergyInsightArg)) {
            return false;
        }
        // Equality and hash depend only on showMelreRo, so two instances with the same flag are
        // interchangeable as keys.
        return this.showMelreRo == ((EnergyInsightArg) obj).showMelreRo;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showMelreRo);
    }

    @Override
    public final String toString() {
        return "EnergyInsightArg(showMelreRo=" + this.showMelreRo + ")";
    }
}
