/*
 * A merger with one child: the constructor registers the app's own mapper, and
 * MergedDataBinderMapper delegates each lookup to it.
 */
package androidx.databinding;

/**
 * Data binding's mapper for this app, which the Android build would generate: DataBindingUtil
 * loads it by this name, and it hands the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garreza.cute.cam.DataBinderMapperImpl());
    }
}
