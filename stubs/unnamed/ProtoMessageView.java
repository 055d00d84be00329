// Stand-in for the protobuf-lite message-or-builder view.
package unnamed;

public interface ProtoMessageView {
}
