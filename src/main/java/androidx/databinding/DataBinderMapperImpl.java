package androidx.databinding;

/**
 * The entry point DataBindingUtil loads (the build tools would generate it for the app): the app's
 * own mapper, which lists the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.oblanor.jxlcam.DataBinderMapperImpl());
    }
}
