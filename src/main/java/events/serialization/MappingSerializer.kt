package events.serialization

import event.batch.EventSerializer

/**
 * Serializer that maps each model with [EventMapper] and then serializes it with the wrapped [EventSerializer].
 *
 * Models that the mapper maps to null are dropped (null is returned).
 */
class MappingSerializer(
    private val eventMapper: EventMapper,
    private val serializer: EventSerializer,
) : EventSerializer {

    override fun serialize(model: Any): String? {
        // When the mapping is null, the wrapped serializer is never called.
        val mapped = eventMapper.map(model) ?: return null
        return serializer.serialize(mapped)
    }
}
