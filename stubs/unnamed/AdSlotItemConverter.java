// Stand-in for the ad SDK's converter from numbers to ad slot items.
package unnamed;

public final class AdSlotItemConverter implements ProtoConverter<Integer, AdSlotItem> {
}
