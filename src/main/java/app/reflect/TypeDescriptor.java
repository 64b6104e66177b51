package app.reflect;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialKind;

import java.util.List;

/**
 * Descriptor of a type and its elements.
 */
public interface TypeDescriptor {

    /**
     * Returns the annotations of this descriptor.
     *
     * @return the annotations of this descriptor
     */
    List getAnnotations();

    /**
     * Returns the annotations of the element at the given index.
     *
     * @return the annotations of the element at the given index
     */
    List getAnnotationsAt(int index);

    /**
     * Returns the descriptor of the element at the given [index] in this descriptor.
     *
     * @return the descriptor of the element at the given [index] in this descriptor.
     */
    TypeDescriptor getElementAt(int index);

    /**
     * Returns whether this descriptor is inline.
     *
     * @return whether this descriptor is inline.
     */
    boolean isInline();

    /**
     * Returns whether this descriptor is nullable.
     *
     * @return whether this descriptor is nullable.
     */
    boolean isNullable();

    /**
     * Returns the name of this descriptor.
     *
     * @return the name of this descriptor.
     */
    String getName();

    /**
     * Returns the name of the element at the given [index] in this descriptor.
     *
     * @return the name of the element at the given [index] in this descriptor.
     */
    String getNameAt(int index);

    /**
     * Returns the index of the element with the given [name].
     *
     * @return the index of the element with the given [name].
     */
    int indexOfName(String name);

    /**
     * Returns the number of elements in this descriptor.
     *
     * @return the number of elements in this descriptor.
     */
    int getElementsCount();

    /**
     * Returns whether the element at the given [index] is optional.
     *
     * @return whether the element at the given [index] is optional.
     */
    boolean isOptionalAt(int index);

    /**
     * Returns the kind of this descriptor.
     *
     */
    SerialKind getOwner();


    /** Default implementations of the descriptor's members. */
    abstract class Defaults {

        /**
         * Fallback for annotation lookups. It ignores the descriptor and returns whatever CollectionsKt.emptyList()
         * yields, so every descriptor that relies on it gives the same result whatever its
         * elements.
         */
        public static List emptyAnnotations(TypeDescriptor descriptor) {
            return CollectionsKt.emptyList();
        }

        /**
         * Fallback for boolean queries a descriptor does not override. It always returns false and
         * never reads the descriptor, so a null argument is accepted too.
         */
        public static boolean defaultFalse(TypeDescriptor descriptor) {
            return false;
        }

        /**
         * Same result as defaultFalse: always false, descriptor unused.
         */
        public static boolean defaultFalseInline(TypeDescriptor descriptor) {
            return false;
        }

    }
}
