// Stand-in for the class the data-binding compiler generates for the app (no such compiler here): the
// merged mapper of this library (com.baijiayun.liveuibase, loaded by name) and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.baijiayun.liveuibase");
    }
}
