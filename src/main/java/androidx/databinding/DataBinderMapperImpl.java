package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates, which the data-binding compiler generates for the app: it hands
 * each layout to the app's mapper, whose dependencies are the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.application.services.partner.DataBinderMapperImpl());
    }
}
