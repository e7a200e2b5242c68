package jalrotec.suffixtrees;

import java.util.HashMap;

/**
 * Adds rows to a SuffixTreeNoErrors with Ukkonen's algorithm, in time linear in the number of
 * tokens. Tokens are compared by value.
 */
public class SuffixTreeNoErrorsBuilder
{
	/** A node scans at most this many children before it indexes them by first token. */
	private static final int MAXIMUM_CHILDREN_SCANNED = 8;

	private final SuffixTreeNoErrors tree;
	/** Row being added, and the end of its leaves' edges so far. */
	private int currentRow, currentEnd;
	/** Node that waits for its suffix link in the current phase. */
	private InternalNode needSuffixLink;

	/**
	 * @param tree The tree the rows are added to.
	 */
	public SuffixTreeNoErrorsBuilder(SuffixTreeNoErrors tree)
	{
		this.tree = tree;
	}

	/**
	 * Adds one row, with all its suffixes, to the tree.
	 *
	 * @param token The row: tree.numberOfColumns tokens, the last one unique to the row.
	 */
	public void addToken(int[] token)
	{
		this.currentRow = this.tree.rows.size();
		this.tree.rows.add(token);
		int last = this.tree.numberOfColumns-1;
		InternalNode activeNode = this.tree.getRoot();
		int activeEdge = 0, activeLength = 0, remainder = 0;
		for (int i=0; i<=last; i++)
		{
			// PHASE i: EVERY SUFFIX STILL TO INSERT GETS token[i]
			this.currentEnd = i+1;
			this.needSuffixLink = null;
			remainder++;
			while (remainder > 0)
			{
				if (activeLength == 0)
					activeEdge = i;
				// THE TERMINATOR IS UNIQUE: NO EDGE STARTS WITH IT YET
				Node next = (activeEdge == last) ? null : getChild(activeNode, token[activeEdge]);
				if (next == null)
				{
					// NEW LEAF BELOW THE ACTIVE NODE
					addChild(activeNode, new LeafNode(this.currentRow, i-remainder+1), i == last);
					addSuffixLink(activeNode);
				}
				else
				{
					int edgeStart = next.startIndex+activeNode.stringDepth;
					int edgeLength = end(next)-edgeStart;
					if (activeLength >= edgeLength)
					{
						// WALK DOWN
						activeEdge += edgeLength;
						activeLength -= edgeLength;
						activeNode = (InternalNode)next;
						continue;
					}
					if (this.tree.rows.get(next.rowIndex)[edgeStart+activeLength] == token[i])
					{
						// token[i] IS ALREADY ON THE EDGE
						activeLength++;
						addSuffixLink(activeNode);
						break;
					}
					// SPLIT THE EDGE
					InternalNode split = new InternalNode(next.rowIndex, next.startIndex, activeNode.stringDepth+activeLength);
					replaceChild(activeNode, next, split);
					addChild(split, new LeafNode(this.currentRow, i-remainder+1), i == last);
					addChild(split, next, next instanceof LeafNode && edgeStart+activeLength == last);
					addSuffixLink(split);
				}
				remainder--;
				if (activeNode == this.tree.getRoot() && activeLength > 0)
				{
					activeLength--;
					activeEdge = i-remainder+1;
				}
				else
					activeNode = (activeNode.suffixLink != null) ? activeNode.suffixLink : this.tree.getRoot();
			}
		}
	}

	private void addSuffixLink(InternalNode node)
	{
		if (this.needSuffixLink != null)
			this.needSuffixLink.suffixLink = node;
		this.needSuffixLink = node;
	}

	/** End, in its row, of the edge that leads to a node. */
	private int end(Node node)
	{
		if (node instanceof InternalNode)
			return node.startIndex+((InternalNode)node).stringDepth;
		return (node.rowIndex == this.currentRow) ? this.currentEnd : this.tree.numberOfColumns;
	}

	/** First token of the edge from a node to its child. */
	private int firstToken(InternalNode node, Node child)
	{
		return this.tree.rows.get(child.rowIndex)[child.startIndex+node.stringDepth];
	}

	/** The child whose edge starts with a token that is not a terminator, or null. */
	private Node getChild(InternalNode node, int token)
	{
		if (node.children != null)
			return node.children.get(token);
		int scanned = 0;
		for (Node child = node.firstChild; child != null && !isTerminal(node, child); child = child.rightSybling)
		{
			if (firstToken(node, child) == token)
				return child;
			scanned++;
		}
		if (scanned > MAXIMUM_CHILDREN_SCANNED)
		{
			// INDEX THE CHILDREN BY FIRST TOKEN
			node.children = new HashMap<Integer, Node>();
			for (Node child = node.firstChild; child != null && !isTerminal(node, child); child = child.rightSybling)
				node.children.put(firstToken(node, child), child);
		}
		return null;
	}

	private boolean isTerminal(InternalNode node, Node child)
	{
		return child instanceof LeafNode && child.startIndex+node.stringDepth == this.tree.numberOfColumns-1;
	}

	/** Adds a child: first in the list, or last when its edge starts with a terminator. */
	private void addChild(InternalNode node, Node child, boolean terminal)
	{
		if (terminal)
		{
			child.leftSybling = node.lastChild;
			child.rightSybling = null;
			if (node.lastChild != null)
				node.lastChild.rightSybling = child;
			else
				node.firstChild = child;
			node.lastChild = child;
			return;
		}
		child.leftSybling = null;
		child.rightSybling = node.firstChild;
		if (node.firstChild != null)
			node.firstChild.leftSybling = child;
		else
			node.lastChild = child;
		node.firstChild = child;
		if (node.children != null)
			node.children.put(firstToken(node, child), child);
	}

	/** Puts a new child in the place of an old one with the same first token. */
	private void replaceChild(InternalNode node, Node oldChild, Node newChild)
	{
		newChild.leftSybling = oldChild.leftSybling;
		newChild.rightSybling = oldChild.rightSybling;
		if (oldChild.leftSybling != null)
			oldChild.leftSybling.rightSybling = newChild;
		else
			node.firstChild = newChild;
		if (oldChild.rightSybling != null)
			oldChild.rightSybling.leftSybling = newChild;
		else
			node.lastChild = newChild;
		if (node.children != null)
			node.children.put(firstToken(node, newChild), newChild);
	}
}
