// Stand-in for the plug-in runtime's converter.
package functions;

public interface Converter {
}
