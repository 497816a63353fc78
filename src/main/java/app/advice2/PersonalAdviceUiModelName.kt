package app.advice2

/** The personal advice model under the name its screen uses; one class with PersonalAdviceUIModel. */
typealias PersonalAdviceUiModel = PersonalAdviceUIModel
