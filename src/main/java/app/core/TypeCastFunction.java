package app.core;

/**
 * Two shared functions that narrow an element to a leaf or a container node, giving null
 * otherwise.
 */
public final class TypeCastFunction extends LambdaBase implements Callback {
    public static final TypeCastFunction asLeaf;
    public static final TypeCastFunction asContainer;
    public final int type;

    static {
        asLeaf = new TypeCastFunction(0);
        asContainer = new TypeCastFunction(1);
    }

    public TypeCastFunction(int i) {
        super(1);
        this.type = i;
    }

    @Override 
    public final Object invoke(Object obj) {
        // Type 0 accepts only LeafNode, any other type only ContainerNode; non-matching elements
        // give null.
        switch (this.type) {
            case 0:
                CoroutineElement element = (CoroutineElement) obj;
                if (element instanceof LeafNode) {
                    return (LeafNode) element;
                }
                return null;
            default:
                CoroutineElement element2 = (CoroutineElement) obj;
                if (element2 instanceof ContainerNode) {
                    return (ContainerNode) element2;
                }
                return null;
        }
    }
}
