// Stand-in for the renamed Kotlin flow: collecting hands each value to the collector.
package M8;

public interface Flow {
    Object collect(FlowCollector collector, s8.Continuation continuation);
}
