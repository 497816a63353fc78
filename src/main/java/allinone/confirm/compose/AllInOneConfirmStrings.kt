/*
 * Turns the confirmation texts required by the app-layer AllInOneConfirmStrings interface into
 * localized strings read from Android resources through the held Context. Every getter is a single
 * getString call, so its result follows the Context's locale and configuration at call time. The
 * getters taking packageName or price pass that value as the resource's format argument. The texts
 * split into add and remove flows, each with receiver and package variants plus separate voip
 * entries.
 */
package allinone.confirm.compose

import android.content.Context
import nl.fennotec.app.R

/**
 * The class shares its simple name with the interface it implements, so the supertype is written
 * fully qualified to tell them apart.
 */
class AllInOneConfirmStrings(
    val context: Context
) : app.allinone.confirm.AllInOneConfirmStrings {
    override fun getAddTitle(): String = context.getString(R.string.tv_confirmation_add_title)
    override fun getAddConfirmButton(): String = context.getString(R.string.tv_confirmation_add_confirm_button)
    override fun getAddReceiverNameTitle(): String = context.getString(R.string.tv_confirmation_add_receiver_name_title)
    override fun getAddReceiverUsp1(): String = context.getString(R.string.tv_confirmation_add_receiver_usp_1)
    override fun getAddReceiverUsp2(): String = context.getString(R.string.tv_confirmation_add_receiver_usp_2)
    override fun getAddReceiverUsp3(): String = context.getString(R.string.tv_confirmation_add_receiver_usp_3)
    /**
     * packageName is substituted into the resource's placeholder by getString's formatting,
     * wherever the format string places it.
     */
    override fun getAddPackageNameTitle(packageName: String): String = context.getString(R.string.tv_confirmation_add_package_name_title, packageName)
    override fun getAddPackageUsp1(): String = context.getString(R.string.tv_confirmation_add_package_usp_1)
    override fun getAddPackageUsp2(): String = context.getString(R.string.tv_confirmation_add_package_usp_2)
    override fun getAddPackageUsp3(): String = context.getString(R.string.tv_confirmation_add_package_usp_3)
    /**
     * The voip add texts cover only the three selling points; this class has no voip-specific add
     * title.
     */
    override fun getVoipAddPackageUsp1(): String = context.getString(R.string.voip_confirmation_add_package_usp_1)
    override fun getVoipAddPackageUsp2(): String = context.getString(R.string.voip_confirmation_add_package_usp_2)
    override fun getVoipAddPackageUsp3(): String = context.getString(R.string.voip_confirmation_add_package_usp_3)
    override fun getRemoveTitle(): String = context.getString(R.string.tv_confirmation_remove_title)
    override fun getRemoveConfirmButton(): String = context.getString(R.string.tv_confirmation_remove_confirm_button)
    override fun getRemoveReceiverNameTitle(): String = context.getString(R.string.tv_confirmation_remove_receiver_name_title)
    override fun getRemoveReceiverUsp1(): String = context.getString(R.string.tv_confirmation_remove_receiver_usp_1)
    /**
     * price arrives already as text and is inserted unchanged; no currency or number formatting
     * happens here.
     */
    override fun getRemoveReceiverUsp2(price: String): String = context.getString(R.string.tv_confirmation_remove_receiver_usp_2, price)
    override fun getRemoveReceiverUsp3(): String = context.getString(R.string.tv_confirmation_remove_receiver_usp_3)
    override fun getRemovePackageNameTitle(packageName: String): String = context.getString(R.string.tv_confirmation_remove_package_name_title, packageName)
    override fun getRemovePackageUsp1(): String = context.getString(R.string.tv_confirmation_remove_package_usp_1)
    override fun getRemovePackageUsp2(price: String): String = context.getString(R.string.tv_confirmation_remove_package_usp_2, price)
    override fun getRemovePackageUsp3(): String = context.getString(R.string.tv_confirmation_remove_package_usp_3)
    /**
     * Unlike the add flow, the voip remove flow has its own package name title taking packageName.
     */
    override fun getVoipRemovePackageNameTitle(packageName: String): String = context.getString(R.string.voip_confirmation_remove_package_name_title, packageName)
    override fun getVoipRemovePackageUsp1(): String = context.getString(R.string.voip_confirmation_remove_package_usp_1)
    override fun getVoipRemovePackageUsp2(price: String): String = context.getString(R.string.voip_confirmation_remove_package_usp_2, price)
    override fun getVoipRemovePackageUsp3(): String = context.getString(R.string.voip_confirmation_remove_package_usp_3)
}
