// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime, not served by Maven Central).
package androidx.databinding;

/**
 * The app declares no binding adapters, so the component has no members.
 */
public interface DataBindingComponent
{
}
