/*
 * Declares the All-in-1 confirmation sheet's texts as abstract getters, one per title, button and
 * selling point; some are formatted with a package name or a price. The default methods below add
 * no text: they map the names the TV package and receiver callers use onto those getters, so an
 * implementation supplies only the getters. Adding and removing share the title and confirm button
 * getters across packages and receivers; only the name titles and selling points differ.
 */
package app.allinone.confirm

/**
 * The texts of the All-in-1 confirmation sheet (allinone.confirm.compose.AllInOneConfirmStrings
 * reads them from the resources), and the names the confirmation mappers and the TV details view
 * model read them by.
 */
interface AllInOneConfirmStrings {
    /**
     * Also serves, through the defaults below, as the subtitle of both the package and the
     * receiver add sheets.
     */
    fun getAddTitle(): String
    fun getAddConfirmButton(): String
    fun getAddReceiverNameTitle(): String
    fun getAddReceiverUsp1(): String
    fun getAddReceiverUsp2(): String
    fun getAddReceiverUsp3(): String
    fun getAddPackageNameTitle(packageName: String): String
    fun getAddPackageUsp1(): String
    fun getAddPackageUsp2(): String
    fun getAddPackageUsp3(): String
    fun getVoipAddPackageUsp1(): String
    fun getVoipAddPackageUsp2(): String
    fun getVoipAddPackageUsp3(): String
    fun getRemoveTitle(): String
    fun getRemoveConfirmButton(): String
    fun getRemoveReceiverNameTitle(): String
    fun getRemoveReceiverUsp1(): String
    /**
     * The price arrives as already formatted text and is placed into the string.
     */
    fun getRemoveReceiverUsp2(price: String): String
    fun getRemoveReceiverUsp3(): String
    fun getRemovePackageNameTitle(packageName: String): String
    fun getRemovePackageUsp1(): String
    fun getRemovePackageUsp2(price: String): String
    fun getRemovePackageUsp3(): String
    fun getVoipRemovePackageNameTitle(packageName: String): String
    fun getVoipRemovePackageUsp1(): String
    fun getVoipRemovePackageUsp2(price: String): String
    fun getVoipRemovePackageUsp3(): String

    // A TV package (AllInOneConfirmMapper): "append" adds it, the others remove it. The title
    // names the package, the subtitle says what happens.
    fun appendTitle(packageName: String) = getAddPackageNameTitle(packageName)
    /**
     * Here the unprefixed name means removal and the append prefix means adding, so swapping them
     * shows the opposite package title.
     */
    fun title(packageName: String) = getRemovePackageNameTitle(packageName)
    fun appendSubtitle() = getAddTitle()
    fun subtitle() = getRemoveTitle()
    fun appendFirstUsp() = getAddPackageUsp1()
    fun appendSecondUsp() = getAddPackageUsp2()
    fun appendLastUsp() = getAddPackageUsp3()
    fun firstUsp() = getRemovePackageUsp1()
    /**
     * The only package default that takes an argument: the removed package's price.
     */
    fun secondUsp(price: String) = getRemovePackageUsp2(price)
    fun lastUsp() = getRemovePackageUsp3()
    fun appendConfirmButtonText() = getAddConfirmButton()
    fun confirmButtonText() = getRemoveConfirmButton()

    // A receiver (TvDetailsViewModel), in the sheet's places the view model puts them in: the
    // "button" text is the sheet's title, the "description" its subtitle and the "title" the
    // confirm button's text.
    fun addReceiverButton() = getAddReceiverNameTitle()
    /**
     * It returns the remove name title, which the sheet shows as its title, not on a button.
     */
    fun removeReceiverButton() = getRemoveReceiverNameTitle()
    fun addReceiverDescription() = getAddTitle()
    fun removeReceiverDescription() = getRemoveTitle()
    /**
     * It returns the same add confirm text that appendConfirmButtonText gives for packages.
     */
    fun addReceiverTitle() = getAddConfirmButton()
    fun removeReceiverTitle() = getRemoveConfirmButton()
    fun addReceiverFirstUsp() = getAddReceiverUsp1()
    fun addReceiverSecondUsp() = getAddReceiverUsp2()
    fun addReceiverThirdUsp() = getAddReceiverUsp3()
    fun removeReceiverFirstUsp() = getRemoveReceiverUsp1()
    /**
     * Like the package version, it takes the price of what is removed.
     */
    fun removeReceiverSecondUsp(price: String) = getRemoveReceiverUsp2(price)
    fun removeReceiverThirdUsp() = getRemoveReceiverUsp3()
}
