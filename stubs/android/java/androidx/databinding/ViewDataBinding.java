// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime, not served by Maven Central).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Only what the generated bindings call. No frame callback schedules a rebind: the bindings run when
 * the caller calls executePendingBindings().
 */
public abstract class ViewDataBinding implements ViewBinding
{
    /**
     * The app's data bindings include no layouts, so nothing is described here.
     */
    protected static class IncludedLayouts
    {
    }

    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount)
    {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @Override
    @NonNull
    public View getRoot()
    {
        return mRoot;
    }

    public void executePendingBindings()
    {
        if (hasPendingBindings())
        {
            executeBindings();
        }
    }

    protected void requestRebind()
    {
        // The dirty flags wait for executePendingBindings()
    }

    public void notifyPropertyChanged(int fieldId)
    {
        // No property callbacks can be registered on this stand-in
    }

    protected void setRootTag(View view)
    {
        view.setTag(this);
    }

    /**
     * Slot 0 takes the root tagged "layout/..._0", slot N a view tagged "binding_N", and a view
     * whose id is in viewsWithIds takes that id's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds)
    {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot)
    {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : "";
        int index;
        if ((isRoot && tagString.startsWith("layout/")) || tagString.startsWith("binding_"))
        {
            index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
        }
        else
        {
            index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null)
        {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
