package nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice;

/**
 * Holds the personal advice text source.
 */
public final class PersonalAdviceHolder {

    public final PersonalAdviceSource source;

    public PersonalAdviceHolder(PersonalAdviceSource personalAdviceSource) {
        this.source = personalAdviceSource;
    }
}
