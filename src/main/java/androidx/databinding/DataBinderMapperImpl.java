// Written here in place of the class that Android's build generates for data binding:
// DataBindingUtil asks it for the binding class of each data-bound layout of the app.
package androidx.databinding;

import android.view.View;

import com.welvivio.denetim2.R;
import com.welvivio.denetim2.databinding.ActivityAnamenuBinding;
import com.welvivio.denetim2.databinding.ActivitySonayarlarBinding;

/**
 * Only activity_anamenu and activity_sonayarlar have bindings. Every other layout id, and every
 * lookup below, gives null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_anamenu) {
            return new ActivityAnamenuBinding(component, view);
        }
        if (layoutId == R.layout.activity_sonayarlar) {
            return new ActivitySonayarlarBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
