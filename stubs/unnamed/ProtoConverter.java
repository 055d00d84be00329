// Stand-in for the protobuf-lite list element converter.
package unnamed;

public interface ProtoConverter<F, T> {
}
