package jalrotec.tests;

import jalrotec.biclustering.CCC_Biclustering;
import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclustering;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;

/**
 * Computes significant CCC-biclusters in a synthetic matrix read as symbols from a file, printing
 * a timestamp between stages.
 */
public class Test_TCBB_Synthetic_Planted_Biclusters_02_2008
{
	/**
	 * This method contains code to compute statistically significant CCC-biclusters 
	 * in the planted synthetic data matrix. 
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{
		// GENERATE DUMMY EXPRESSION MATRIX
		System.out.println(System.currentTimeMillis());
		// The float values are all zero by Java default. The symbols biclustered below come from
		// the tab-separated file.
		ExpressionMatrix m = new ExpressionMatrix(new float[1500][50], "YEAST", "GENE ID", "cDNA");
		DiscretizedExpressionMatrix dm = new DiscretizedExpressionMatrix(m);
		dm.readSymbolicMatrixFromFileTXT("1500_Rows_50_Rows_50_Columns.txt", '\t');
		System.out.println(System.currentTimeMillis());
		
		/** STEP 2: COMPUTE CCC-BICLUSTERS IN DISCRETIZED MATRIX **/
		
		// COMPUTE CCC-BICLUSTERS
		CCC_Biclustering bic_dm = new CCC_Biclustering(dm);
		bic_dm.computeBiclusters(true);
		System.out.println(System.currentTimeMillis());
		
		/** STEP 3: POST-PROCESS CCC-BICLUSTERS **/
		
		// FILTER NOT SIGNIFICANT BICLUSTERS
		PostProcessedBiclusteringInDiscretizedMatrix.filter_BiclusterPatternWithColumns_BonferroniCorrected_pValue(bic_dm, (float)0.01, 1);		
		// Filtering before sorting orders only the survivors. Sorting before the overlap filter
		// hands that filter biclusters in ascending p-value order.
		System.out.println(System.currentTimeMillis());
		
		// SORT SIGNIFICANT BICLUSTERS FOR VISUALIZATION
		PostProcessedBiclusteringInDiscretizedMatrix.sort_BiclusterPatternWithColumns_pValue_ASC(bic_dm, 1);
		System.out.println(System.currentTimeMillis());
		
		// FILTER OVERLAPPING BICLUSTERS
		PostProcessedBiclustering.filter_OVERLAPPING_ROWS_COLUMNS(bic_dm,
				(float)0.25);
		System.out.println(System.currentTimeMillis());
		
		//PRINT BICLUSTERS
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_dm, 
				"PLANTED_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt");
		System.out.println(System.currentTimeMillis());
	}
}
