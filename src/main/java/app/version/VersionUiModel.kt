/*
 * Immutable holder for a version row that is equal to another when model, version and isSelected
 * all match; hashCode and toString use the same three fields.
 */
package app.version

class VersionUiModel(
    val model:Any? = null,
    val version:String? = null,
    val isSelected:Boolean){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionUiModel) return false

        if (model != other.model) return false
        if (version != other.version) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Any?.hashCode gives 0 for a null model, matching how a null version counts as 0 below.
        var result = model.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "VersionUIModel(model=$model, version=$version, isSelected=$isSelected)"
    }


}
