package valroNo;

//la classe river permet de générer une rivière de water
public class Riviere{

/**
 * The start point is mirrored between 10 and 89 on each axis, so the river begins on the edge
 * opposite the one it was given. For example, startY 89 becomes 10 and the river then flows
 * downward.
 */
public Riviere(Monde monde,int startX, int startY){	
	if(startY==89)startY=10;
	else if(startY==10)startY=89;
	if(startX==89)startX=10;
	else if(startX==10)startX=89;
	System.out.println("Riv :"+startX+" "+startY);
	monde.grille[startX][startY].add( new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"));
	int x=startX;
	int y=startY;
	int signX=0;
	int signY=0;
	int orient=0;
	if(startY==89){
		signY=-1; //haut
		orient=8;
	}
	if(startY==10){
		signY=1; //bas
		orient=2;
	} 

	if(startX==89){
		signX=-1; //ouest
		orient=4;
		}
	if(startX==10){
		signX=1; //est
		orient=6;
	}
	
	//on initialise dont une position non embarassante
	x=startX+signX;
	y=startY+signY;
	int oldX=x;
	int oldY=y;
	int varX=0;
	int varY=0;
	int OffsetX=0;
	int OffsetY=0;
	int diagX=0;
	int diagY=0;
	
	while(x!=90 && x!=9 && y!=90 && y!=9 ){
		monde.grille[x][y].add( new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"));
	//et a parfois un offset en x ou en y bicé
	
	OffsetX=variationPURE();
	OffsetY=variationPURE();
	diagX=variationPURE();
	diagY=variationPURE();
	
	if(	x+OffsetX!=90 && x+OffsetX!=9  )
	monde.grille[x+OffsetX][y].add( new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"));
	
	if(	y+OffsetY!=90 && y+OffsetY!=9  )
	monde.grille[x][y+OffsetY].add( new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"));

	if(x+diagX!=90 && x+diagX!=9 && y+diagY!=90 && y+diagY!=9  )
	monde.grille[x+diagX][y+diagY].add( new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif"));
	
	
	
	if(orient==6){ //ouest vers est
	varY=variationY();
	varX=1;
	}
	if(orient==4){ //est vers ouest
	varY=variationY();
	varX=-1;
	}
	if(orient==2){//nord vers sud
	varX=variationX();
	varY=1;
	}
	if(orient==8){//sud vers nord
	varX=variationX();
	varY=-1;
	}
	
	// The lateral drift on each step is -1 or +1, and the main axis always advances by 1.
	x=oldX+varX;
	y=oldY+varY;
	oldX=x;
	oldY=y;
	}
}

//gère la vraible en x de la rivière qui a une tendance à bomber mais peut bomber dans une direction regulierement
int tendanceX=50;
int tendanceY=50;
public int variationX(){
	int rep=0;
	if(Math.random()*100+1>tendanceX){
	rep =-1;
	tendanceX-=5;
	}
	else{
	rep =+1;
	tendanceX+=5;
	}
	//si la tendance est trop faible ou trop forte on parra a éloigné l'ecart en la remettant en place
	if(tendanceX<25)tendanceX=25;
	if(tendanceX>75)tendanceX=75;
	return (rep);
	}
	
	//mm chose en y
	public int variationY(){
	int rep=0;
	if(Math.random()*100+1>tendanceY){
	rep =-1;
	tendanceY-=5;
	}
	else{
	rep =+1;
	tendanceY+=5;
	}
	if(tendanceY<25)tendanceY=25;
	if(tendanceY>75)tendanceY=75;
	return (rep);
	}
	
	//un offset en x et y (autre que la rivière ellememe
	public int variationPURE(){
	int rep=0;
	if(Math.random()*100+1>50){
	rep =-1;
	}
	else{
	rep =+1;
	}
	return (rep);
	}
	

}
