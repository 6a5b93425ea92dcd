package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands this app's layouts to the app's own
 * mapper, which in turn consults the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new br.com.cybenia.obasos.DataBinderMapperImpl());
    }
}
