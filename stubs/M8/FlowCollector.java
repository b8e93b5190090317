// Stand-in for the renamed Kotlin flow collector: takes one value of a flow.
package M8;

public interface FlowCollector {
    Object collect(Object value, s8.Continuation continuation);
}
