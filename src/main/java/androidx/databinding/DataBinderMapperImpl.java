package androidx.databinding;

import app.databinding.mapper.AppDataBinderMapper;

/**
 * The mapper databinding-runtime's DataBindingUtil instantiates by this name (the annotation
 * processor normally generates it). The app's layouts and bindings are in {@link AppDataBinderMapper}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
    }
}
