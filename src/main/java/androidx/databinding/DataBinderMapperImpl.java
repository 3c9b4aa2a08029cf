package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates, which the data-binding compiler writes for each app:
 * it hands each layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alnolin.common.legolife.DataBinderMapperImpl());
    }
}
