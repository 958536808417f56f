// Stand-in for androidx.databinding.DataBinderMapper: what the data binding compiler generates per
// module, mapping a layout id to the binding class made for it. The project's map is
// app.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
