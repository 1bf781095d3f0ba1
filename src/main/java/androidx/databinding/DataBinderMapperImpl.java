package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It adds the app's mapper, which brings in the
 * base adapters' mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough, since DataBindingUtil sits in this same package.
     */
    DataBinderMapperImpl() {
        addMapper(new com.velvania.shopper.DataBinderMapperImpl());
    }
}
