package jalrotec.tests;

import jalrotec.biclustering.CCC_Biclustering;
import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclustering;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;
import jalrotec.biclustering.PreProcessedExpressionMatrix;

/** 
 * This class contains code to compute statistically significant CCC-biclusters 
 * in the cell cycle expression data matrix. 
 * 
 */
public class Test_TCBB_Cell_Cycle_02_2008
{
	/**
	 * This method contains code to compute statistically significant CCC-biclusters 
	 * in the cell cycle expression data matrix. 
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{		
		// FILE WITH YEAST CELL CYCLE EXPRESSION DATA MATRIX
		System.out.println(System.currentTimeMillis());
		// Each timestamp printed between stages lets a stage's running time be read as the
		// difference of consecutive values, in milliseconds.
		ExpressionMatrix m = new ExpressionMatrix("cell_cycle.txt", '\t', "YEAST", 
				"GENE ID", "cDNA");
		System.out.println(System.currentTimeMillis());
		
		/** STEP 1: DISCRETIZE GENE EXPRESSION MATRIX **/
		
		// REMOVE GENES WITH MISSING VALUES AND NORMALIZE BY GENE
		PreProcessedExpressionMatrix pm = new PreProcessedExpressionMatrix(m);
		// Genes with missing values are removed first, so normalization and discretization only
		// see complete rows.
		pm.removeGenesWithMissingValues();
		pm.normalizeGeneExpressionMatrixByGene();
		
		// DISCRETIZE MATRIX
		DiscretizedExpressionMatrix dm = new DiscretizedExpressionMatrix(pm);
		dm.computeDiscretizedMatrix_VariationsBetweenTimePoints((float)1.0,  
				'D',  'N',  
				'U');
		System.out.println(System.currentTimeMillis());		
		
		/** STEP 2: COMPUTE CCC-BICLUSTERS IN DISCRETIZED MATRIX **/
		
		// COMPUTE CCC-BICLUSTERS
		CCC_Biclustering bic_dm = new CCC_Biclustering(dm);
		// Every post-processing call below takes bic_dm and its result is not used, so each call
		// works on the same set of biclusters in turn.
		bic_dm.computeBiclusters(true);
		System.out.println(System.currentTimeMillis());
		
		/** STEP 3: POST-PROCESS CCC-BICLUSTERS **/
		
		// FILTER NOT SIGNIFICANT BICLUSTERS
		PostProcessedBiclusteringInDiscretizedMatrix.filter_BiclusterPatternWithColumns_BonferroniCorrected_pValue(bic_dm, 
				(float)0.01, 1);
		// Filtering comes before sorting, so only the surviving biclusters are ordered. Sorting
		// comes before the overlap filter, so that filter sees them in ascending p-value order.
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
				"CELL_CYCLE_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt");
		System.out.println(System.currentTimeMillis());
				
	}
	

}
