// Stand-in for the androidx.databinding runtime (not served): asks each module's mapper in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> existing = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final List<String> features = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (existing.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** A module whose "<package>.DataBinderMapperImpl" is loaded on first need. */
    protected void addMapper(String featurePackage) {
        features.add(featurePackage + ".DataBinderMapperImpl");
    }

    private boolean loadFeatures() {
        boolean found = false;
        for (String name : new ArrayList<>(features)) {
            // A module mapper that cannot be found or built is skipped here without any log, while
            // the androidx runtime logs such failures; both keep the name, so a later lookup tries
            // it again.
            try {
                Class<?> c = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(c)) {
                    addMapper((DataBinderMapper) c.getDeclaredConstructor().newInstance());
                    features.remove(name);
                    found = true;
                }
            } catch (ReflectiveOperationException e) {
                // that module is not in this app
            }
        }
        return found;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        do {
            for (DataBinderMapper m : mappers) {
                ViewDataBinding b = m.getDataBinder(component, view, layoutId);
                if (b != null) return b;
            }
        } while (loadFeatures());
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        do {
            for (DataBinderMapper m : mappers) {
                ViewDataBinding b = m.getDataBinder(component, views, layoutId);
                if (b != null) return b;
            }
        } while (loadFeatures());
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        do {
            for (DataBinderMapper m : mappers) {
                int id = m.getLayoutId(tag);
                if (id != 0) return id;
            }
        } while (loadFeatures());
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        do {
            for (DataBinderMapper m : mappers) {
                String s = m.convertBrIdToString(id);
                if (s != null) return s;
            }
        } while (loadFeatures());
        return null;
    }
}
