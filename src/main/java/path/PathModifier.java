/*
 * Content that transforms shape data; PathContent hands these to its shape animation.
 */
package path;

import shape.ShapeData;

public interface PathModifier extends Content {
    ShapeData applyModifier(ShapeData shapeData);
}
