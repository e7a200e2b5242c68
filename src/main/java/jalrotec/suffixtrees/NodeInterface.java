package jalrotec.suffixtrees;

/**
 * A node of a suffix tree. Every node stands on one suffix: the suffix of row
 * <code>getRowIndex()</code> that starts at position <code>getStartIndex()</code>; for an
 * internal node it is any suffix below it.
 */
public interface NodeInterface
{
	/**
	 * @return The next child of this node's parent, or null after the last one.
	 */
	NodeInterface getRightSybling();

	/**
	 * @return The row of the suffix this node stands on.
	 */
	int getRowIndex();

	/**
	 * @return The position, in its row, where the suffix this node stands on starts.
	 */
	int getStartIndex();
}
