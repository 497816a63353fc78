// Stand-in for the mapper the data-binding compiler generates for each app in androidx.databinding
// (DataBindingUtil creates it by this name): it merges the app's own mapper, which brings in the
// mappers of the data-binding libraries it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new nl.fennotec.app.DataBinderMapperImpl());
    }
}
