package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. Hand-written in place of the compiler's output: it
 * merges the app's mapper, which in turn brings in the adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is added here; its collectDependencies brings in the adapters
        // library's mapper.
        addMapper(new com.telvatro.checkcar.DataBinderMapperImpl());
    }
}
