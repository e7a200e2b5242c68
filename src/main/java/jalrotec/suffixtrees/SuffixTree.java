package jalrotec.suffixtrees;

/**
 * A suffix tree.
 */
public interface SuffixTree
{
	/**
	 * @return The root of the tree.
	 */
	InternalNode getRoot();
}
