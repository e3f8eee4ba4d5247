package androidx.databinding;

/**
 * The in-app mapper that DataBindingUtil loads by name. The data-binding compiler would generate it;
 * it adds the app's own mapper, which lists the databinding-adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prilefen.trn.DataBinderMapperImpl());
    }
}
