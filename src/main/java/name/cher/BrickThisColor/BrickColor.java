/*
 * Drives one falling piece of one to three colored blocks on GameScreen's grid. Each update
 * restores the settled board from tcArrayCopy into tcArray, applies a pending sideways step,
 * paints the piece, and on a timer moves it down a row. On landing, runs of three or more equal
 * colors in rows, columns or diagonals are removed and scored until none remain. The board is then
 * saved back, and a new piece starts at the top.
 */
package name.cher.BrickThisColor;

public class BrickColor {
 

 /**
  * Row index Y grows downward; polojenie is the orientation 0 to 3, Kolvo2 the block count, moveX
  * a pending step of -1 or 1, and fallTimer the drop counter.
  */
 private int moveX, tcX1, tcX2, tcX3, tcY1, tcY2, tcY3, tcC1, tcC2, tcC3,
         polojenie, Kolvo2, fallTimer, sp, tcC;   
  private boolean MatchFigures, tcturn;
  
  public BrickColor() {
   // Spawn layout is column 5, rows 2, 1 and 0 for blocks 1, 2 and 3, so block 1 starts lowest;
   // tcNew repeats it.
   moveX = 0; tcX1 = 5; tcX2 = 5; tcX3 = 5; tcY1 = 2;  tcY2 = 1;  tcY3 = 0; MatchFigures=false; tcturn = false;
   tcC1 = GameScreen.tcColor[1];  tcC2 = GameScreen.tcColor[2];  tcC3 = GameScreen.tcColor[3];  polojenie = 0;
   Kolvo2 = GameScreen.Kolvo1;   sp =1;  fallTimer=0; tcC = 0; 
   
  }
 

  public void update()
  {  followLeftRight();
            // A drop happens once the timer exceeds 42 minus tcLevel, and tcSpeed is added on each
            // update that does not drop; at level 2 and speed 2 the timer reaches 42, past 40, on
            // the 22nd update.
            switch (Kolvo2){
              case 1: //follow down 1
                if (fallTimer>42-GameScreen.tcLevel ) {
               followDown1();  fallTimer = 0;}
               else fallTimer = fallTimer+GameScreen.tcSpeed; break;
              case 2: //follow down 2
                if (fallTimer>42-GameScreen.tcLevel) {
				  followDown2(); fallTimer=0;} 
                  else fallTimer+=GameScreen.tcSpeed; break;
              case 3: //follow down 3
                if (fallTimer>42-GameScreen.tcLevel) {
                    followDown3();  fallTimer=0;} 
                   else fallTimer+=GameScreen.tcSpeed; break;
            }
  }
              
 public void followDown1(){
   tcY2++;
   // Landing is tested on the cell just moved into; the block stays at its painted row because
   // tcNew saves tcArray as painted and then resets the coordinates.
   if (GameScreen.tcArray[tcY2][tcX2]!=0){tcNew();}
 }

 public void followDown2(){
  switch (polojenie){
   case 0:  //кубики вертикально
    tcY1++;
    tcY2++;
    // Block 1 is the bottom one here, so only its cell decides landing.
    if (GameScreen.tcArray[tcY1][tcX1]!=0){
     tcNew();}
   break;
   case 1: case 3: //кубики горизонтально
    tcY1+=1;
    tcY2+=1;
    // If block 1 lands, block 2 keeps falling alone through empty cells, clearing the cell above
    // as it goes, before the piece is settled.
    if (GameScreen.tcArray[tcY1][tcX1]!=0)
     {//если одна попалась
      while(GameScreen.tcArray[tcY2][tcX2]==0) {GameScreen.tcArray[tcY2-1][tcX2]=0; GameScreen.tcArray[tcY2][tcX2]=tcC2; tcY2++;}
       tcNew();}

    if (GameScreen.tcArray[tcY2][tcX2]!=0){
     while(GameScreen.tcArray[tcY1][tcX1]==0) {GameScreen.tcArray[tcY1-1][tcX1]=0; GameScreen.tcArray[tcY1][tcX1]=tcC1; tcY1++;}
      tcNew(); }
   break;
   case 2:  //кубики вертикально, нижний - второй
    tcY1++;
    tcY2++;
    if (GameScreen.tcArray[tcY2][tcX2]!=0){
     tcNew();}
   break;
  }
 }
 public void followDown3(){
  switch (polojenie){
   case 0: //кубики вертикально
    tcY1+=1; tcY2+=1; tcY3+=1;
    if (GameScreen.tcArray[tcY1][tcX1]!=0){
     tcNew();}
   break;
   case 1: case 3: //кубики горизонтально
    tcY1+=1;  tcY2+=1;  tcY3+=1;

    // Whichever block of a flat triple hits first stays, and the other two each fall on their own
    // to the first filled cell below them.
    if (GameScreen.tcArray[tcY1][tcX1]!=0)
    {
		while(GameScreen.tcArray[tcY2][tcX2]==0) {GameScreen.tcArray[tcY2-1][tcX2]=0; GameScreen.tcArray[tcY2][tcX2]=tcC2; tcY2++;}
        while(GameScreen.tcArray[tcY3][tcX3]==0) {GameScreen.tcArray[tcY3-1][tcX3]=0; GameScreen.tcArray[tcY3][tcX3]=tcC3; tcY3++;}
      tcNew(); }
      
    if (GameScreen.tcArray[tcY2][tcX2]!=0){
      while(GameScreen.tcArray[tcY1][tcX1]==0) {GameScreen.tcArray[tcY1-1][tcX1]=0; GameScreen.tcArray[tcY1][tcX1]=tcC1; tcY1++;}
      while(GameScreen.tcArray[tcY3][tcX3]==0) {GameScreen.tcArray[tcY3-1][tcX3]=0; GameScreen.tcArray[tcY3][tcX3]=tcC3; tcY3++;}
       tcNew();}

    if (GameScreen.tcArray[tcY3][tcX3]!=0){
      while(GameScreen.tcArray[tcY1][tcX1]==0) {GameScreen.tcArray[tcY1-1][tcX1]=0; GameScreen.tcArray[tcY1][tcX1]=tcC1; tcY1++;}
      while(GameScreen.tcArray[tcY2][tcX2]==0) {GameScreen.tcArray[tcY2-1][tcX2]=0; GameScreen.tcArray[tcY2][tcX2]=tcC2; tcY2++;}
       tcNew();}
   break;
   case 2: //кубики вертикально, нижний - третий
    tcY1+=1; tcY2+=1; tcY3+=1;
    if (GameScreen.tcArray[tcY3][tcX3]!=0){
     tcNew();}
   break;
  }
 }

 private void tcNew(){
  // Matching repeats until a pass removes nothing, since blocks dropped by a removal can form new
  // runs.
  do {MatchFigures = false;
    MatchHorizon(); //проверка совпадений
    MatchVertical();
    MatchDiagonalRight();
    MatchDiagonalLeft();} while (MatchFigures);
                                                //копирую массив в сохранённый массив и работаю над новой фигурой
  CopyArrayCopy();
  tcX3 = 5; tcX2 = 5; tcX1 = 5; tcY3 = 0;   tcY2 = 1;  tcY1 = 2; polojenie = 0;
  GameScreen.tcSpeed = 2;
  tcC1= GameScreen.tcColor[1];   tcC2 = GameScreen.tcColor[2];    tcC3 = GameScreen.tcColor[3];
  Kolvo2 = GameScreen.Kolvo1; GameScreen.Randomize();
	// Row 3, column 5 lies just under the new piece's lowest block; if it is already filled,
	// livesLeft is set to 0.
	if (GameScreen.tcArray[3][5] !=0) GameScreen.livesLeft = 0;
 }

 /**
  * Restoring the saved board first wipes the piece painted on the last update, so the side checks
  * see only settled blocks.
  */
 public void followLeftRight(){CopyArray();
  switch (Kolvo2){
	case 1:
	// A sideways move happens only when the target cell is empty; moveX is reset to 0
	// afterwards, so each request moves at most one column.
	if (moveX==-1 && GameScreen.tcArray[tcY2][tcX2-1] ==0 || moveX==1 && GameScreen.tcArray[tcY2][tcX2+1] ==0) tcX2 = tcX2+ moveX;
	GameScreen.tcArray[tcY2][tcX2] = tcC2;
	moveX = 0; break;
	case 2:
	if (moveX==-1 && GameScreen.tcArray[tcY1][tcX1-1] ==0 && GameScreen.tcArray[tcY2][tcX2-1] ==0){tcX1 = tcX1+ moveX;   tcX2 = tcX2+ moveX; };
	if (moveX==1 && GameScreen.tcArray[tcY1][tcX1+1] ==0 && GameScreen.tcArray[tcY2][tcX2+1] ==0){tcX1 = tcX1+ moveX;   tcX2 = tcX2+ moveX; };
	GameScreen.tcArray[tcY1][tcX1] = tcC1;     GameScreen.tcArray[tcY2][tcX2] = tcC2;  moveX = 0; break;
	case 3:
	// Only blocks 1 and 3 are tested; when the piece is flat, the inner cell tested is block 2's
	// spot, which is empty on the restored board.
	if (moveX==-1 && GameScreen.tcArray[tcY1][tcX1-1] ==0 && GameScreen.tcArray[tcY3][tcX3-1] ==0){tcX1 = tcX1+ moveX;   tcX2 = tcX2+ moveX;  tcX3 = tcX3 + moveX;};
	if (moveX==1 && GameScreen.tcArray[tcY1][tcX1+1] ==0 && GameScreen.tcArray[tcY3][tcX3+1] ==0){tcX1 = tcX1+ moveX;   tcX2 = tcX2+ moveX;  tcX3 = tcX3 + moveX;};
	GameScreen.tcArray[tcY1][tcX1] = tcC1;     GameScreen.tcArray[tcY2][tcX2] = tcC2;    GameScreen.tcArray[tcY3][tcX3] = tcC3;
	moveX = 0;break;
  }
 }

 private void MatchVertical() {
	int tmp1, tmp2, tmp3, tmp4, tmp5;
	 for (int i=1; i<16;i++){
	  for (int j=1; j<10; j++) {
	   tmp1=GameScreen.tcArray[i][j]; tmp2=GameScreen.tcArray[i+1][j]; tmp3=GameScreen.tcArray[i+2][j];  	tmp4= 0;  	tmp5= 0;
		// Fourth and fifth cells count as 0 once they would fall past row 17, so runs near the
		// bottom end at three or four.
		if (i+2 < 17) tmp4=GameScreen.tcArray[i+3][j];    if (i+3 < 17) tmp5=GameScreen.tcArray[i+4][j];
	   // Runs of 3, 4 and 5 score level*3+3, level*5+5 and level*10+10, e.g. 9, 15 and 30 at level
	   // 2.
	   if ((tmp1!=0)&&(tmp1==tmp2)&&(tmp2==tmp3))
		{
		if (tmp3==tmp4){
		if (tmp4==tmp5) {	RemoveVertical (i,j,2); MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*10 + 10;}
		else {RemoveVertical (i,j,1); MatchFigures=true;  	GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*5 + 5;}
		} else  {RemoveVertical (i,j,0); MatchFigures=true;   GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*3 + 3;}
		}
	  }
	}//общий цикл
}
 
  private void RemoveVertical(int tmpY, int tmpX, int extra){
	  // For a run of n = extra+3 cells from row tmpY, each row from the run's bottom up to row n
	  // takes the value n rows above, and those n rows are zeroed, shifting the column down by n;
	  // a 3-run in rows 10 to 12 leaves old row 9 in row 12.
	  for (int i1 = tmpY+2+extra; i1 > extra+2; i1--) {
		GameScreen.tcArray[i1][tmpX] = GameScreen.tcArray[i1-(extra+3)][tmpX];
		for (int i2 = 1; i2 <= extra+3; i2++) GameScreen.tcArray[i1-i2][tmpX] = 0;
	  }
  }
 
  private void MatchHorizon() {
	int tmp2, tmp3, tmp4, tmp5, tmp1;
	for (int i=1; i<17;i++){
		 for (int j=1; j<8; j++) {
			 tmp1 = GameScreen.tcArray[i][j]; tmp2=GameScreen.tcArray[i][j+1]; tmp3=GameScreen.tcArray[i][j+2]; tmp4=GameScreen.tcArray[i][j+3]; tmp5 = 0;
			 if (j+3 < 10) tmp5 = GameScreen.tcArray[i][j+4];
			 
			if ((tmp1!=0)&&(tmp1==tmp2)&&(tmp2==tmp3)){
				if (tmp3==tmp4){ if (tmp4==tmp5) {RemoveHorizon (i,j,2); MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*10 + 10; }
				 else {RemoveHorizon (i,j,1); MatchFigures=true;  GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*5 + 5;}
				}else  {RemoveHorizon (i,j,0); MatchFigures=true;  GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*3 + 3;}
			  
			 }
		  }
	}//общий цикл
  }

	private void RemoveHorizon(int tmpY, int tmpX, int extra){
		// Each of the n run columns shifts down one row from tmpY upward, leaving row 0 empty.
		for (int i1 = tmpY; i1 > 0; i1--) {
			for (int i2 = 0; i2 < extra+3; i2++) {
				GameScreen.tcArray[i1][tmpX+i2] = GameScreen.tcArray[i1-1][tmpX+i2];
				GameScreen.tcArray[i1-1][tmpX+i2] = 0;
			}
		}
	}

 private void MatchDiagonalRight(){
  int tmp1,tmp2,tmp3,tmp4, tmp5;
   for (int i=0; i<16;i++){
	for (int j=1; j<9;j++){
	 tmp1 = GameScreen.tcArray[i][j]; tmp2 = GameScreen.tcArray[i+1][j+1]; tmp3 = GameScreen.tcArray[i+2][j+2];   tmp4=0; tmp5=0;
	  if (i+2 < 17 && j+2 < 10) tmp4 = GameScreen.tcArray[i+3][j+3];  if (i+3 < 17 && j+3 < 10) tmp5 = GameScreen.tcArray[i+4][j+4];
		if ((tmp1!=0)&&(tmp1==tmp2)&&(tmp2==tmp3)){ 
		 if (tmp3==tmp4){
		  if (tmp4==tmp5) {RemoveDiagonalRight (i,j,2);  MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*10 + 10; }
		   else {RemoveDiagonalRight (i,j,1); MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*5 + 5;}
		 }else  {RemoveDiagonalRight (i,j,0); MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*3 + 3;}
		}
	 }
	}//общий цикл
  }
  
  private void RemoveDiagonalRight(int tmpY, int tmpX, int extra){
	  // The k-th run cell is at row tmpY+k, column tmpX+k; tmpY++ tracks that, and each column
	  // drops by one above its cell.
	  for (int i2 = 0; i2 < extra+3; i2++) { 
				for (int i1 = tmpY; i1 > 0; i1--){
				GameScreen.tcArray[i1][tmpX+i2] = GameScreen.tcArray[i1-1][tmpX+i2];
				GameScreen.tcArray[i1-1][tmpX+i2] = 0;
			  }		
				GameScreen.tcArray[0][tmpX+i2] = 0;  tmpY++;				
		}
  }
  private void MatchDiagonalLeft() {
	int tmp1,tmp2,tmp3,tmp4, tmp5;
	 for (int i=0; i<16;i++){
	  for (int j=2; j<10;j++){
	   // Mirror scan down and to the left; j starts at 2 so that j-2 stays in range.
	   tmp1 = GameScreen.tcArray[i][j]; tmp2 = GameScreen.tcArray[i+1][j-1]; tmp3 = GameScreen.tcArray[i+2][j-2];   tmp4=0; tmp5=0;
		if (i+2 < 17 && j-2 > 0 ) tmp4 = GameScreen.tcArray[i+3][j-3];  if (i+3 < 17 && j-3 > 0) tmp5 = GameScreen.tcArray[i+4][j-4];
		if ((tmp1!=0)&&(tmp1==tmp2)&&(tmp2==tmp3)){ 
		 if (tmp3==tmp4){
		  if (tmp4==tmp5) {RemoveDiagonalLeft (i,j,2);  MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*10 + 10; }
		   else {RemoveDiagonalLeft (i,j,1); MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*5 + 5;}
		 }else  {RemoveDiagonalLeft (i,j,0); MatchFigures=true; GameScreen.tcScore = GameScreen.tcScore + GameScreen.tcLevel*3 + 3;}
		}
	  }
	}
   }

  private void RemoveDiagonalLeft(int tmpY, int tmpX, int extra){
	for (int i2 = tmpX; i2 > tmpX-(extra+3); i2--) { 
				for (int i1 = tmpY; i1 > 0; i1--){
				GameScreen.tcArray[i1][i2] = GameScreen.tcArray[i1-1][i2];
				GameScreen.tcArray[i1-1][i2] = 0;
			  }		
				GameScreen.tcArray[0][i2] = 0;  tmpY++;				
		}
	
  }
  
  public void Replacement(){
   switch (Kolvo2){
	case 1:
	   break;
	case 2:
		tcC = tcC2; tcC2 = tcC1; tcC1 = tcC;
	  break;
	case 3:
		// For three blocks, block 1 takes block 3's color, block 2 takes block 1's, and block 3
		// takes block 2's; tcC is the temporary.
		tcC = tcC3; tcC3 = tcC2; tcC2 = tcC1; tcC1 = tcC;
	  break;
			
  }
  }
  private void CopyArray(){
	for(int i = 0; i < GameScreen.tcArrayCopy.length; i++)
	  {
		  int[] aMatrix = GameScreen.tcArrayCopy[i]; 
		  int   aLength = aMatrix.length; 
		  // Fresh row arrays keep later painting into tcArray from touching the saved board.
		  GameScreen.tcArray[i] = new int[aLength]; 
		  System.arraycopy(aMatrix, 0, GameScreen.tcArray[i], 0, aLength); 
	  }  

  }
  
  private void CopyArrayCopy(){
	for(int i = 0; i < GameScreen.tcArray.length; i++)
	  {
		  int[] aMatrix = GameScreen.tcArray[i]; 
		  int   aLength = aMatrix.length; 
		  GameScreen.tcArrayCopy[i] = new int[aLength]; 
		  System.arraycopy(aMatrix, 0, GameScreen.tcArrayCopy[i], 0, aLength); 
	  }  

  }
  
  public int getMoveX(){ return moveX;}
 /**
  * The next followLeftRight reads this value and then resets it to 0.
  */
 public void setMoveX(int move){moveX = move;}
 public void setTurn(boolean turn) { tcturn = turn; }
 public boolean isTurn() { return tcturn; }

 public void Turn(){
  switch (polojenie){
   // Blocks 1 and 3 each step one cell diagonally around block 2, but only if both target cells
   // hold values not above 0; from upright, block 1 moves from below block 2 to its right and
   // block 3 from above it to its left.
   case 0: if(GameScreen.tcArray[tcY1-1][tcX1+1] <= 0 && GameScreen.tcArray[tcY3+1][tcX3-1] <= 0){ tcY1--; tcX1++;  tcY3++; tcX3--;}
		  else {polojenie--; tcturn =false;}  break;
   case 1: if(GameScreen.tcArray[tcY1-1][tcX1-1] <= 0 && GameScreen.tcArray[tcY3+1][tcX3+1] <= 0){ tcY1--; tcX1--;  tcY3++; tcX3++;}
		  else {polojenie--; tcturn =false;} break;
   case 2: if(GameScreen.tcArray[tcY1+1][tcX1-1] <= 0 && GameScreen.tcArray[tcY3-1][tcX3+1] <= 0){ tcY1++; tcX1--;  tcY3--; tcX3++;}
		   else {polojenie--; tcturn =false;}  break;
   case 3: if(GameScreen.tcArray[tcY1+1][tcX1+1] <= 0 && GameScreen.tcArray[tcY3-1][tcX3-1] <= 0){ tcY1++; tcX1++;  tcY3--; tcX3--;}
		   else {polojenie--;tcturn =false;}
    break;
  }
  // A blocked turn decremented polojenie above, so this increment restores it; otherwise it
  // advances, wrapping from 3 to 0.
  polojenie++;
 if (polojenie==4) {polojenie = 0;}
 }
}
